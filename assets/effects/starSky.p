stars
- Duration -
lowMin: 1000
- Count -
min: 0
max: 25
- Emission -
highMin: 8
highMax: 8
- Life -
highMin: 1500
highMax: 3000
- X Offset -
lowMin: 288
- Y Offset -
lowMin: 288
- Spawn Width -
highMin: 576
- Spawn Height -
highMin: 576
- Scale -
highMin: 10
highMax: 24
- Velocity -
highMin: 0
highMax: 10
- Angle -
highMin: 0
highMax: 360
- Rotation -
highMin: 0
highMax: 90
- Options -
continuous: true
- Image Path -
particle_star.png
