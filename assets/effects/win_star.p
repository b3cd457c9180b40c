stars
- Duration -
lowMin: 600
- Count -
min: 0
max: 40
- Emission -
highMin: 60
highMax: 60
- Life -
highMin: 800
highMax: 1500
- X Offset -
lowMin: 0
- Y Offset -
lowMin: 0
- Spawn Width -
highMin: 40
- Spawn Height -
highMin: 40
- Scale -
highMin: 16
highMax: 40
- Velocity -
highMin: 80
highMax: 220
- Angle -
highMin: 0
highMax: 360
- Rotation -
highMin: -180
highMax: 180
- Options -
continuous: false
- Image Path -
particle_star.png
